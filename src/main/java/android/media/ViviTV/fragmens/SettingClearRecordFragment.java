/*
 * Shows how many cached pictures, favourite records, play records and custom channels are stored,
 * and clears them on request. The counts are read once when the view is built, and each hint then
 * switches to a cleared message after its clear runs. Picture files and download tasks are deleted
 * on MainApp.backgroundExecutor, and the other stores are cleared on the calling thread. The
 * Handler carries progress back from the picture deletion, and a confirmation dialog guards the
 * clear-all path.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.SettingClearcacheBinding;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.List;

import unnamed.DownloadEngine;
import unnamed.DownloadItem;
import unnamed.DialogUtil;
import unnamed.ImageLoader3;
import unnamed.LiveDataHelper;
import unnamed.MessageDialog;
import unnamed.ResUtil;
import unnamed.ToastUtil;
import unnamed.TopAppCleaner;
import unnamed.VodRecodeManager;
import unnamed.ViewListeners;

/**
 * Each clear button clears one store, and clear-all runs every one of those clears except the
 * recent-apps one.
 */
public class SettingClearRecordFragment extends BaseSlaveFragment implements View.OnClickListener {
    public SettingClearcacheBinding binding;
    public ImageLoader3 cache;
    public VodRecodeManager recordManager;
    public LiveDataHelper channelStore;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the background picture deletion can update picHint through it. Message 0x123 shows the
     * clearing text and 0x234 shows the cleared text.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x123:
                    binding.picHint.setText(ResUtil.getString(SettingClearRecordFragment.this, R.string.record_clearing));
                    break;
                case 0x234:
                    binding.picHint.setText(ResUtil.getString(SettingClearRecordFragment.this, R.string.record_cleared));
                    break;
            }
        }
    };

    @Override
    public void loadContent() {
        // The null checks make a call that arrives before onCreateView a no-op instead of a crash.
        if (binding != null && binding.clearAll != null) {
            binding.clearAll.requestFocus();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with no parent and is not attached; the caller adds the returned
        // root.
        binding = SettingClearcacheBinding.inflate(inflater, null, false);
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * 初始化控件
     */
    public final void initViews(View view) {
        //初始化imageloader
        cache = new ImageLoader3();
        //获取视频点播管理类
        recordManager = VodRecodeManager.getInstance(getActivity());
        //获取频道收藏管理类
        channelStore = LiveDataHelper.getInstance(getActivity());

        //获取总记录数
        String mPictures = getString(R.string.picture_take).replace("##d##", String.valueOf(cache.getCachedFileCount()));
        // The text comes from picture_take with its "##d##" token replaced by the cached file
        // count, while the other hints replace "%s".
        binding.picHint.setText(mPictures);
        String total = getString(R.string.total_depart);
        // The collection total is summed from types 1, 2 and 5, the same types clear_collection
        // deletes. For example, 3 + 4 + 2 gives 9.
        int liveCollect = recordManager.countByType(1);
        int vodCollect = recordManager.countByType(2) + liveCollect;
        int replayCollect = recordManager.countByType(5) + vodCollect;
        String setting_collection = total.replace("%s", String.valueOf(replayCollect));
        binding.collectionHint.setText(setting_collection);

        // The play-record total is types 3 plus 4, matching what clear_play_record deletes.
        int vodRecode = recordManager.countByType(3);
        int replayRecode = recordManager.countByType(4) + vodRecode;
        String setting_recode = getString(R.string.item_recode).replace("%s", String.valueOf(replayRecode));
        binding.playRecordHint.setText(setting_recode);

        List<LiveChannelInfo> customChannels = channelStore.loadChannels("custom_tid");
        // A null channel list counts as zero.
        int channelCount = customChannels == null ? 0 : customChannels.size();
        String mChannel = getString(R.string.channel).replace("%s", String.valueOf(channelCount));
        binding.channelHint.setText(mChannel);

        ViewListeners.setClickListeners(this, binding.clearPic, binding.clearCollection,
                binding.clearPlayRecord,
                binding.clearAll,
                binding.clearChannel,
                binding.clearTopApp,
                binding.clearDownloadCache);

        ViewListeners.setKeyListeners(leftKeyListener, binding.clearPic, binding.clearCollection,
                binding.clearPlayRecord,
                binding.clearAll,
                binding.clearChannel,
                binding.clearTopApp);

        // The image cache background is hidden for every instance.
        binding.imageCacheBg.setVisibility(View.GONE);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clear_pic) {//清空图片
            clearPictures();
        } else if (id == R.id.clear_collection) {//清空收藏
            // The deletes run on the calling thread, so the hint is set only after they return.
            recordManager.deleteByType(1);
            recordManager.deleteByType(5);
            recordManager.deleteByType(2);
            binding.collectionHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_play_record) {//清空播放记录
            recordManager.deleteByType(3);
            recordManager.deleteByType(4);
            binding.playRecordHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_channel) {//清空自定义频道
            channelStore.deleteChannelsByTid("custom_tid");
            binding.channelHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_topapp) {//清空最近应用
            TopAppCleaner topAppCleaner = new TopAppCleaner(getActivity());
            topAppCleaner.clear();
            // The broadcast follows the clear so that receivers of this action reload the app list
            // after it has changed.
            getActivity().sendBroadcast(new Intent("android.media.ViviTV.v1.app_db_change"));
            binding.appHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_all) {//清空全部数据
            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
            builder.setTitleRes(R.string.delete_all_recode);
            builder.setMessageRes(R.string.operate_all_recode);
            builder.setPositiveTextRes(R.string.jump_dialog_ok);
            // The lambda ignores the dialog and button arguments and runs the full clear only on
            // the positive button.
            builder.params.positiveListener = (dialog, which) -> onClearAllConfirmed(dialog, which);
            builder.setNegativeTextRes(R.string.details_cancle);
            MessageDialog messageDialog = builder.create();
            messageDialog.show();
        } else if (id == R.id.btn_clear_download_cache) {
            clearDownloadCache(true);
        }
    }

    /**
     * 清空图片
     */
    public final void clearPictures() {
        // When the cache directory is missing, unreadable or empty, listFiles gives null or no
        // entries, so nothing is posted and picHint keeps its count text.
        final File[] mHeaderFiles = new File(cache.getCacheDirPath()).listFiles();
        if (mHeaderFiles != null && mHeaderFiles.length != 0) {
            MainApp.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0x123);
                    for (int i = 0; i < mHeaderFiles.length; i++) {
                        mHeaderFiles[i].delete();
                        try {
                            // Each file adds a 2 ms pause, so deleting 500 files takes at least
                            // one second.
                            Thread.sleep(2L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This is posted after the loop finishes, so the cleared text appears only
                    // after every delete has been tried.
                    handler.sendEmptyMessage(0x234);
                }
            });
        }
    }

    /**
     * The download cache is cleared without a toast, and the loading dialog still shows. The
     * picture deletion is started asynchronously, so the record and channel deletes below can
     * finish before either background job. Recent apps and appHint are not touched here.
     */
    public final void clearAllRecords() {
        clearDownloadCache(false);
        clearPictures();
        recordManager.deleteByType(1);
        recordManager.deleteByType(5);
        recordManager.deleteByType(2);
        binding.collectionHint.setText(R.string.record_cleared);
        recordManager.deleteByType(3);
        recordManager.deleteByType(4);
        binding.playRecordHint.setText(R.string.record_cleared);
        channelStore.deleteChannelsByTid("custom_tid");
        binding.channelHint.setText(R.string.record_cleared);
    }

    public final void onClearAllConfirmed(MessageDialog dialog1, View v) {
        clearAllRecords();
    }

    /**
     * The loading dialog is shown in onPreExecute and cancelled in onPostExecute. The toast
     * appears only when showToastOnFinish is true: true from the button and false from clear-all.
     */
    public final void clearDownloadCache(boolean showToastOnFinish) {
        final MaterialDialog dialog = DialogUtil.createLoadingDialog(getActivity(), R.string.loading);
        AsyncTask<Void, Integer, Boolean> task = new AsyncTask<Void, Integer, Boolean>() {
            public final void deleteItems(DownloadEngine downloadEngine, List<DownloadItem> list) {
                // Empty or null lists are skipped. A single try wraps the whole loop, so one
                // failing delete stops the rest of that list, but the other lists are still
                // processed.
                if (list == null || list.isEmpty() || downloadEngine == null) return;
                try {
                    for (DownloadItem item : list) {
                        downloadEngine.deleteTask(item.id, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Boolean doInBackground(Void... params) {
                DownloadEngine engine = MainApp.getInstance().getDownloadEngine();
                // Tasks in states 4, 5 and 3 are collected before any deletion starts, and other
                // states are left alone.
                List<DownloadItem> items0 = engine.getTasksByState(4);
                List<DownloadItem> items1 = engine.getTasksByState(5);
                List<DownloadItem> items2 = engine.getTasksByState(3);

                deleteItems(engine, items0);
                deleteItems(engine, items1);
                deleteItems(engine, items2);
                return null;
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                dialog.cancel();
                if (showToastOnFinish) {
                    ToastUtil.makeToast(getActivity(), R.string.download_cache_cleared, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPreExecute() {
                dialog.show();
            }
        };
        // The task shares the executor used by clearPictures.
        task.executeOnExecutor(MainApp.backgroundExecutor, new Void[]{});
    }
}
