/*
 * Holds state for the download screen: a DAO looked up once from the application context when the
 * model is built, and three LiveData holders for progress, results and loading that code elsewhere
 * posts to and observes.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.tiktok.data.TiktokDataDao;
import app.tiktok.query.DownloadPrefs;
import app.util.AppContext;

public final class MainViewModel extends ViewModel {

    public final TiktokDataDao dao;
    public final MutableLiveData progressLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData loadingLiveData;

    public MainViewModel() {
        Context context = AppContext.getContext();
        this.dao = DownloadPrefs.getTiktokDao(context);
        this.progressLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
    }
}
