// Stand-in for UpdateAppUtils' UpdateDownloadListener: download events, on the main thread.
package listener;

public interface UpdateDownloadListener {

    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
