// Stand-in for UpdateAppUtils' UiConfig: the plain dialog ignores these looks.
package model;

public class UiConfig {

    public void setUiType(String uiType) {
    }

    public void setUpdateBtnBgColor(int color) {
    }

    public void setUpdateLogoImgRes(int res) {
    }
}
