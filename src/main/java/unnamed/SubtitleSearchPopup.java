/*
 * Shows a popup list of subtitles. When one is chosen, it downloads that subtitle's file into the
 * app cache, unpacks it if it is a zip archive and hands the resulting paths to a
 * SubtitleCallback. The constructor builds the view, fills the list and wires clicks. A click
 * calls loadSubtitle, which downloads on the background executor and then posts loadRunnable to
 * the handler to unpack and deliver. dismissRunnable, on the same handler, closes the popup after
 * idle time, is restarted on each click and cancels any pending load.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.player.PlayerController;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class SubtitleSearchPopup extends SafePopupWindow {
   public Context context;
    public Button searchButton;
    public ListView subtitleListView;
    public SubtitleAdapter subtitleAdapter;
    public ArrayList<SubtitleInfo> subtitles;
    /**
     * Must be set, by a list click or by setSelectedSubtitle, before loadSubtitle reads its URL.
     */
    public SubtitleInfo selectedSubtitle;
    public Handler handler;
    public int timeout = 60000;//60s无操作隐藏弹窗
    public String subtitlePath,tempPath;
    public String title;
    public SubtitleCallback callback;
    public LoadingDialog loadingDialog;
    public File subtitleFile;
    /**
     * When true, toasts are suppressed and delivery ends with onSearchDone instead of
     * onSubtitlesSelected.
     */
    public boolean quiet=false;

    public SubtitleSearchPopup(Context context,
                               ArrayList<SubtitleInfo> subtitles,

                               Handler handler, String title,
                               SubtitleCallback
            callback) {
        this.context=context;
        this.handler = handler;
        this.title = title;
        this.subtitles = subtitles;
        this.callback = callback;
        initView();
        setupList();
        setupItemClick();
    }

    private void setupList() {
        if (subtitles == null || subtitles.size() <= 0) {
            if (!quiet) {
                ToastUtil.makeText(context, context.getString(R.string.not_subtitle), 3000).show();
            }
            // With nothing to list, the popup closes itself one second later instead of waiting
            // for the idle timeout.
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, 1000);
            return;
        }
        subtitleAdapter = new SubtitleAdapter(context, subtitles);
        Log.d("info", subtitles.toString());
        subtitleListView.setAdapter(subtitleAdapter);
        // Removing first keeps only one pending dismissal, so the timeout counts from this moment.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, timeout);
    }

    //点击字幕列表
    private void setupItemClick() {
        subtitleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // loadSubtitle hides this dialog on each exit it controls: no file name, a setup
                // exception, or the download result.
                loadingDialog.show();
                selectedSubtitle = (SubtitleInfo) subtitleAdapter.getItem(position);
                Log.i("info", "sid" + selectedSubtitle.getId());
                loadSubtitle(false);
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, timeout);
            }
        });
    }

    private void initView() {
        setBackgroundDrawable(context.getResources().getDrawable(
                android.R.color.transparent));
        // Focusable so that the popup takes key input and the list can be navigated.
        setFocusable(true);
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.search_srt_pop, null);
        searchButton = (Button) contentView
                .findViewById(R.id.search_srt_search_content);
        subtitleListView = (ListView) contentView
                .findViewById(R.id.search_srt_search_liseview);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(context.getString(R.string.loading));
        setContentView(contentView);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The title passed to the constructor is shown on the button each time the popup appears.
        searchButton.setText(title);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Field initializers run before the constructor body, so this runnable already exists when
     * setupList schedules it.
     */
    public Runnable dismissRunnable =new Runnable() {
                @Override
                public void run() {
                    // Dropping a queued loadRunnable keeps an unpack from running after the popup
                    // is gone.
                    SubtitleSearchPopup.this.handler.removeCallbacks(loadRunnable);
                    SubtitleSearchPopup.this.dismiss();
                }
            };

    public Runnable loadRunnable=new Runnable() {
        @Override
        public void run() {
            // Clearing the extraction folder keeps files from an earlier archive out of the
            // listing.
            if (new File(tempPath).isDirectory())
                FileUtils.deleteDir(tempPath);
            ArrayList<String> files;
            // A path that does not end in .zip, compared without case so that "a.ZIP" still counts
            // as a zip, is delivered as the single subtitle file.
            try {
                //单个文件
                if (!subtitlePath.toLowerCase(Locale.CHINA).endsWith(".zip")) {
                    dismiss();
                    ArrayList<String> arrayList=new ArrayList<>();
                    arrayList.add(subtitlePath);
                    deliverSubtitles(arrayList);
                    return;
                }
                //解压
                ZipUtils.unzip(subtitlePath, tempPath);
                //读取字幕文件
                files = FileUtils.listFiles(tempPath);
                Log.i("info", "files=" + files.size() + "," + files.toString());
                // An archive with no files reports failure with an empty message and leaves the
                // popup open.
                if (files.size() <= 0 || files.isEmpty()) {
                    //不支持这种字幕格式
                    PlayerController.showSubtitleResult(false, "");
                    if (!quiet) {
                        ToastUtil.makeText(context, context.getString(R.string.subtitle_no_support), 3000).show();
                    }
                } else {
                    // 回调方法设置
                    dismiss();
                    deliverSubtitles(files);
                }
            } catch (IOException e) {
                PlayerController.showSubtitleResult(false, "");
                if (!quiet)
                    ToastUtil.makeTextRes(context, R.string.get_list_fail, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception e) {
                // Other exceptions only show the toast; unlike the IOException branch, they report
                // no failure result to the player controller.
                if (!quiet)
                    ToastUtil.makeTextRes(context, R.string.get_list_fail, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    };

    /**
     * Without a callback nothing is delivered and no success message is shown.
     */
    public final void deliverSubtitles(ArrayList<String> files) {
        if (callback == null) {
            return;
        }
        callback.onSubtitlesReady(files);
        if (quiet) {
            callback.onSearchDone();
        } else {
            callback.onSubtitlesSelected(files);
        }
        // The count sits between two resource strings, e.g. three files give the set_subtitle
        // text, then 3, then the subtitle_num text.
        String msg = context.getString(R.string.set_subtitle) + files.size() +
                context.getString(R.string.subtitle_num);
        PlayerController.showSubtitleResult(true, msg);
    }

    public void loadSubtitle(boolean quiet) {
        this.quiet=quiet;
        // The callback receives the quiet flag before any file work starts.
        callback.onLoadingChanged(quiet);
     try{
         subtitlePath=null;
         String fileName = URLUtil.guessFileName(selectedSubtitle.getSrtUrl(), null, null);
         // When no file name can be derived from the URL, the load stops here.
         if (TextUtils.isEmpty(fileName)) {
             if (!quiet) {
                 ToastUtil.makeTextRes(context, R.string.caption_load_failed, Toast.LENGTH_SHORT).show();
             }
             loadingDialog.dismiss();
             return;
         }
         subtitlePath=context.getCacheDir().getPath() + "/srt/" + fileName;
         tempPath = context.getCacheDir().getPath() + "/srt/srtFile";
         Log.i("info", "path=" + subtitlePath);
         //下载字幕文件到指定目录
         subtitleFile = new File(subtitlePath);
         if (!subtitleFile.getParentFile().exists()) {
             subtitleFile.getParentFile().mkdirs();
         }
         if (subtitleFile.exists()) {
             // Any earlier copy is deleted and an empty file created, so the download writes to a
             // fresh file; an IOException here reaches the outer catch.
             subtitleFile.delete();
         }
         subtitleFile.createNewFile();
         new SimpleAsyncTask<>(new SimpleAsyncTask.Worker<Boolean>() {
             @Override
             public Boolean doWork() {
                 try {
                     // Any exception during the download becomes false, so failures reach onResult
                     // as a normal result.
                     return Downloader.download(selectedSubtitle.getSrtUrl(), subtitlePath);
                 } catch (Exception e) {
                     e.printStackTrace();
                     return false;
                 }
             }
         }, new SimpleAsyncTask.Callback<Boolean>() {
             @Override
             public void onResult(Boolean result) {
                 loadingDialog.dismiss();
                 if (result) {
                     //下载成功
                     try {
                     // Unpacking and delivery run later on the handler's thread, not in this
                     // callback.
                     handler.post(loadRunnable);
                     } catch (Exception e) {
                         // Reads the field rather than the parameter, so a later loadSubtitle call
                         // decides whether this failure is shown.
                         if (!SubtitleSearchPopup.this.quiet)
                             ToastUtil.makeTextRes(context, R.string.get_list_fail, Toast.LENGTH_SHORT).show();
                         e.printStackTrace();
                     }
                 } else {
                     if (!SubtitleSearchPopup.this.quiet) {
                         //下载失败
                         ToastUtil.makeTextRes(context, R.string.caption_load_failed, Toast.LENGTH_SHORT).show();
                     }
                 }
             }
         }).executeOnExecutor(MainApp.backgroundExecutor);
     }catch (Exception e) {
         loadingDialog.dismiss();
         if (!quiet)
             ToastUtil.makeTextRes(context, R.string.get_list_fail, Toast.LENGTH_SHORT).show();
         e.printStackTrace();
     }
    }

    /**
     * Lets a caller choose a subtitle without a list click; it must be called before loadSubtitle.
     */
    public void setSelectedSubtitle(SubtitleInfo selectedSubtitle) {
        this.selectedSubtitle = selectedSubtitle;
    }

    /**
     * loadSubtitle calls onLoadingChanged first. A successful delivery then calls
     * onSubtitlesReady, followed by onSearchDone in quiet mode or onSubtitlesSelected otherwise.
     */
    public interface SubtitleCallback {

        void onLoadingChanged(boolean show);

        void onSubtitlesReady(ArrayList<String> subtitles);

        void onSubtitlesSelected(ArrayList<String> subtitles);

        void onSearchDone();
    }
}
