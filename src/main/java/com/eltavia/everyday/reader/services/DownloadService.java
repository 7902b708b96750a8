/*
 * Runs a service that listens for download tasks on RxBus and records each one with
 * DownloadTaskManager. It then fetches the task's readable chapters in list order, decrypts each
 * chapter's content and writes it to a chapter file through CollBookManager. onCreate sets up the
 * foreground notification and the bus subscription, and download builds the chain for each task.
 * onDestroy disposes both the subscription and every running chain, so no work continues after the
 * service ends.
 */
package com.eltavia.everyday.reader.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.ChapterInfoBean;
import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.DownloadTaskManager;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.pridario.book.reader.free.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes each DownloadTaskBean posted on RxBus, records the task and fetches its readable chapters
 * one after another into the chapter files the reader opens (as ReadPresenter2 does for one).
 */
public class DownloadService extends Service {
    private static final String CHANNEL_ID = "download";
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O a started service has to go foreground with a notification on a channel,
        // so the channel is created first and the notification uses its id; older versions skip
        // both steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.nb_download_channel);
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.logo).setContentTitle(name).build());
        }
        // Each task posted after this point starts its own chain, so chains of different tasks can
        // run at the same time.
        disposables.add(RxBus.getInstance().toObservable(DownloadTaskBean.class).subscribe(this::download));
    }

    private void download(DownloadTaskBean task) {
        DownloadTaskManager.getInstance().addTask(task);
        List<Maybe<ChapterInfoBean>> chapters = new ArrayList<>();
        for (BookChapterBean chapter : task.getBookChapters()) {
            // Chapters that are not readable are left out of the chain entirely.
            if (chapter.getReadAble()) {
                // Each fetch becomes a Maybe whose errors are logged and turned into completion,
                // so one failed chapter does not stop the chapters after it.
                chapters.add(RemoteRepository.getInstance().getChapterInfo(task.getBookId(), chapter.getChapterId(), task.getSource())
                        .doOnSuccess(info -> {
                            // A reply without content writes no file but still counts as finished.
                            if (info.getContent() != null) {
                                // Content arrives as Base64 AES ciphertext and is decrypted with
                                // AesUtils.aesKey before it is written.
                                CollBookManager.getInstance().writeChapterFile(task.getSource(), task.getBookId(),
                                        info.getChapterId(), AesUtils.decryptFromBase64(info.getContent(), AesUtils.aesKey));
                            }
                        })
                        .toMaybe()
                        .doOnError(LogUtils::e)
                        .onErrorComplete());
            }
        }
        // concat subscribes to the next chapter only after the previous one finishes, so requests
        // go one at a time. subscribeOn moves the work off the main thread, and an empty list
        // completes at once.
        disposables.add(Maybe.concat(chapters)
                .subscribeOn(Schedulers.io())
                .subscribe(info -> {
                }, LogUtils::e));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started through intents, so binding is not offered.
        return null;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
