package unnamed;

public interface DownloadObserver {

    void onStart();

    // status is one of the Status values
    void onError(int status, String message);

    interface Status {
        int SUCCESS = 0;
        int DOWNLOADING = 1;
        int PAUSED = 2;
        int FAILED = 3;
    }
}
