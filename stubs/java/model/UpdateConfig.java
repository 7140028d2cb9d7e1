// Stand-in for UpdateAppUtils' UpdateConfig: only "force" is used.
package model;

public class UpdateConfig {

    private boolean force;

    public void setNotifyImgRes(int res) {
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setAlwaysShowDownLoadDialog(boolean show) {
    }
}
