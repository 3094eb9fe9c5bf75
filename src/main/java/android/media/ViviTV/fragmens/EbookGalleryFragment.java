/*
 * Shows a six-column grid of ebooks for one type id, fetched page by page from the ebook list
 * endpoint, and opens or downloads a book when it is tapped. newInstance stores the type id in the
 * arguments, and onCreateView reads it, builds the grid and registers for download callbacks, but
 * fetches nothing; the first page comes only from loadEbooks or refreshEbooks. Stopping at the
 * last item fetches the next page unless the loading flag is set. A tapped book opens in the text
 * reader if a local file exists; otherwise a confirm dialog starts a download, whose progress and
 * completion go to the visible grid cell with the same URL.
 */
package android.media.ViviTV.fragmens;

import android.content.DialogInterface;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.EbookGalleryRecycleAdapter;
import android.media.dialog.CommonDialog;
import android.media.view.SpacesItemDecoration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiUrls;
import unnamed.DeviceUtils;
import unnamed.DownloadManager2;
import unnamed.DownloadRequest;
import unnamed.Ebook;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.LoadingDialog;
import unnamed.RenderOptions;
import unnamed.ToastUtil;

public class EbookGalleryFragment extends Fragment implements EbookGalleryRecycleAdapter.OnEbookClickListener,
    DownloadManager2.DownloadListener {

  /**
   * Argument key for the type id string that newInstance stores, not for a list.
   */
  public static final String ARG_EBOOK_LIST = "EBOOK_LIST_DATA";
  public View rootView;
  public EbookGalleryRecycleAdapter adapter;
  public RecyclerView recyclerView;
  public ArrayList<Ebook> ebooks;
  public LoadingDialog loadingDialog;
  /**
   * Gates showing and dismissing loadingDialog, so those calls do nothing until onCreateView has
   * built the dialog.
   */
  public boolean dialogReady = false;
  /**
   * One-based page index, read by doInBackground when the request is built.
   */
  public int pageNum = 1;
  /**
   * Twelve books per request, which is two full rows of the six-column grid.
   */
  public int pageSize = 12;
  public boolean loading = false;
  public String typeId;
  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // The cast holds because GridLayoutManager extends LinearLayoutManager.
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

      int totalItemCount = recyclerView.getAdapter().getItemCount();
      int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
      // Counts laid-out child views. With an empty grid, the last visible position is -1 and
      // equals itemCount - 1, so this zero count is what keeps an empty grid from requesting a
      // page.
      int pageCount = recyclerView.getChildCount();
      // 判断滚动到底部
      if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1) {
        if (pageCount > 0 && !loading) {
          // Advanced before the request so doInBackground sends the new page. For example, after
          // page 1 holds 12 books, stopping on position 11 requests page 2.
          pageNum ++;
          loadEbooks();
        }
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
  };

  public CommonDialog confirmDialog;

  public EbookGalleryFragment() {
  }

  public static EbookGalleryFragment newInstance(String tid) {
    EbookGalleryFragment fragment = new EbookGalleryFragment();
    Bundle args = new Bundle();
    args.putString(ARG_EBOOK_LIST, tid);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_ebook_gallery, container, false);

    if (getArguments() != null) {

      this.typeId = getArguments().getString(ARG_EBOOK_LIST);
    }

    this.ebooks = new ArrayList<>();
    // Registers with the shared download manager so the onProgress, onComplete and onPause
    // callbacks below reach this fragment until its view is destroyed.
    DownloadManager2.getInstance(getActivity()).addListener(this);

    initRecyclerView();

    this.dialogReady = true;
    this.loadingDialog = new LoadingDialog(getActivity());

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Pairs with addListener in onCreateView, so download callbacks stop once this fragment's
    // views are gone.
    DownloadManager2.getInstance(getActivity()).removeListener(this);
    super.onDestroyView();
  }

  private void initRecyclerView() {
    recyclerView = rootView.findViewById(R.id.ebook_recyclerView);

    adapter = new EbookGalleryRecycleAdapter();
    recyclerView.setAdapter(adapter);
    adapter.setData(ebooks);

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpacesItemDecoration(15));
    recyclerView.addOnScrollListener(scrollListener);
    adapter.setOnEbookClickListener(this);

    // Returning false leaves every key to the default handling, such as focus moves between cells.
    recyclerView.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
      }
    });
  }

  private boolean isDialogReady() {
    return this.dialogReady;
  }

  private void dismissLoadingDialog() {
    if(isDialogReady()) {
      if(loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
    }
  }

  private void showLoadingDialog() {
    if (isDialogReady()) {
      if (!loadingDialog.isShowing()) {
        // onDialogKey returns false, so the dialog keeps its default key handling.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          @Override
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return onDialogKey(dialog, keyCode, event);
          }
        });
        loadingDialog.show();
      }
    }
  }

  private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return false;
  }

  public final void loadEbooks() {
    new AsyncTask<Void, Integer, List<Ebook>>() {
      // HTTP code of an unsuccessful response for the error toast; it stays 0 when the request or
      // parsing throws.
      private int errorCode = 0;

      @Override
      protected void onPreExecute() {
        super.onPreExecute();
        // The flag is set on the main thread before the task starts and cleared in onPostExecute
        // after a non-empty page is appended or a page fails. After an empty page it stays true, so
        // later scrolls to the bottom make no further request.
        loading = true;
        showLoadingDialog();
      }

      @Override
      protected List<Ebook> doInBackground(Void... params) {
        try {
          ArrayList<Pair<String, String>> queryParams = new ArrayList<>();
          queryParams.add(new Pair<>("typeId", typeId));
          queryParams.add(new Pair<>("pageNum", String.valueOf(pageNum)));
          queryParams.add(new Pair<>("pageSize", String.valueOf(pageSize)));

          HttpResponse resp = HttpClient.request(ApiUrls.getEbookListUrl(), queryParams);
          if (resp != null && resp.isSuccessful()) {
            String respStr = resp.readBody(null);
            // The body must be a JSON array, and each element maps to one Ebook through Gson. A
            // body of any other shape throws, is caught, and the method returns null.
            JsonArray ebookArray = new JsonParser().parse(respStr).getAsJsonArray();

            Gson gson = new Gson();
            List<Ebook> ebooks = new ArrayList<Ebook>();
            for (JsonElement obj : ebookArray) {
              Ebook ebook = gson.fromJson(obj, Ebook.class);
              ebooks.add(ebook);
            }

            return ebooks;
          } else {
            errorCode = resp.getCode();
            return null;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        return null;
      }

      @Override
      protected void onPostExecute(List<Ebook> retData) {
        super.onPostExecute(retData);
        dismissLoadingDialog();
        // Null means failure. pageNum goes back so the next scroll to the bottom retries the same
        // page: if page 3 fails, pageNum returns to 2 and the next scroll asks for 3 again.
        if (retData == null) {
          if (pageNum > 1) {
            pageNum --;
          }
          loading = false;
          ToastUtil.makeText(getActivity(), getString(R.string.load_data_error_with_code, errorCode), Toast.LENGTH_SHORT).show();
          return;
        }
        if (retData != null) {
          ebooks.addAll(retData);
        }

        // Tells apart the case where no page has given any books from the case where only the
        // latest page was empty.
        if (ebooks.size() == 0) {
          ToastUtil.makeText(getActivity(), getString(R.string.ebook_no_data), Toast.LENGTH_SHORT).show();
          return;
        }

        // retData cannot be null here, so only the size matters; an empty later page keeps the
        // books already shown.
        if (retData == null || retData.size() == 0) {
          ToastUtil.makeText(getActivity(), getString(R.string.ebook_no_more_data), Toast.LENGTH_SHORT).show();
          return;
        }

        adapter.notifyDataSetChanged();
        loading = false;
      }
    }.execute();
  }

  /**
   * Resets to page 1 and clears the grid before fetching. Because loadEbooks does not check the
   * loading flag, a refresh still fetches after an empty page has left that flag set.
   */
  public void refreshEbooks() {
    pageNum = 1;
    this.ebooks.clear();
    adapter.notifyDataSetChanged();

    loadEbooks();
  }

  /**
   * Sets a render option to false before launching the reader. The last argument is true only on
   * devices that DeviceUtils does not report as TV devices.
   */
  public final void openReader(String path, String name) {
    RenderOptions.setOption(getActivity(), Boolean.FALSE);
    HwTxtPlayActivity.loadTxtFile(getActivity(), path, name, !DeviceUtils.isTvDevice(getActivity()));
  }

  @Override
  public void onEbookClick(View view, Ebook ebook) {
    // A non-null local path means the book is already on disk, so it opens without asking.
    String downLoadFilePath = DownloadManager2.getInstance(getActivity()).getLocalFilePath(ebook);
    if (downLoadFilePath != null) {
      openReader(downLoadFilePath, ebook.getName());
    } else {
      String content = String.format(Locale.CHINA, "%s%s", getString(R.string.app_update_tip_prefix), ebook.getName());
      // One dialog is built and reused. The click listener is replaced on every tap so the OK
      // button downloads the book tapped last.
      if (confirmDialog == null) {
        confirmDialog = new CommonDialog();
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.ok));
      }

      confirmDialog.setClickListener(new CommonDialog.ButtonClickListener() {
        @Override
        public void onLeftButtonClick() {
          confirmDialog.dismiss();
        }

        @Override
        public void onRightButtonClick() {
          confirmDialog.dismiss();
          startDownload(ebook);
        }
      });

      confirmDialog.setContent(content);
      confirmDialog.show(getFragmentManager(), "Dlg_Download_App_Confirm");
    }
  }
  public final void startDownload(Ebook ebook) {
    // The instanceof test is false only for a null ebook.
    if (!(ebook instanceof Ebook)) {
      return;
    }
    // A book the manager already reports as downloaded gets a toast instead of a second task.
    if (DownloadManager2.getInstance(getActivity()).isDownloaded(ebook)) {
      ToastUtil.makeTextRes(getActivity(), R.string.app_download_task_exist, Toast.LENGTH_SHORT).show();
      return;
    }

    FragmentActivity activity = getActivity();
    // Requests storage permission with request code 1002 and returns; nothing in this method
    // starts the download once permission is granted.
    if (!AndPermission.hasPermission(activity, Permission.STORAGE)) {
      AndPermission.with(this)
          .requestCode(1002)
          .permission(Permission.STORAGE)
          .start();
      return;
    }

    // Any exception from the manager is shown to the user as a toast with its message appended.
    try {
      DownloadManager2.getInstance(getActivity()).startDownload(ebook);
    }catch (Exception e) {
      e.printStackTrace();
      String error = getString(R.string.download_failed_ec) + e.getMessage();
      ToastUtil.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onProgress(DownloadRequest downloadRequest, double progress, long downloaded) {
    EbookGalleryRecycleAdapter.ebookRecycleViewHolder holder = findHolder(downloadRequest);
    if (holder != null) {
      holder.setProgress(progress);
    }
  }

  @Override
  public void onStart(DownloadRequest downloadRequest) {

  }

  /**
   * The reader opens only if the book's cell is on screen; a download that finishes while its cell
   * is scrolled away just completes.
   */
  @Override
  public void onComplete(DownloadRequest downloadRequest, String filePath) {
    EbookGalleryRecycleAdapter.ebookRecycleViewHolder holder = findHolder(downloadRequest);
    if (holder != null) {
      holder.onDownloadComplete();
      openReader(filePath, downloadRequest.getName());
    }
  }

  @Override
  public void onPause(DownloadRequest downloadRequest) {
    // Every paused download is reported to the user as a failure with a fixed suffix.
    ToastUtil.makeText(getActivity(), getString(R.string.download_failed_ec) + "-3001", Toast.LENGTH_SHORT).show();
  }

  /**
   * Scans only the attached child views and matches them by download URL. It returns the first
   * match, or null when the row is off screen or the request has no URL.
   */
  public final EbookGalleryRecycleAdapter.ebookRecycleViewHolder findHolder(DownloadRequest downloadRequest) {
    int childCount = recyclerView.getChildCount();
    if (childCount == 0 || downloadRequest == null || downloadRequest.getUrl() == null) {
      return null;
    }

    for(int i = 0; i < childCount; i ++) {
      View child = recyclerView.getChildAt(i);
      RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(child);
      EbookGalleryRecycleAdapter.ebookRecycleViewHolder holder = null;
      if (childHolder instanceof EbookGalleryRecycleAdapter.ebookRecycleViewHolder) {
        holder = (EbookGalleryRecycleAdapter.ebookRecycleViewHolder) childHolder;
      }

      if (holder != null && holder.getEbook() != null && downloadRequest.getUrl().equals(holder.getEbook().getUrl())) {
        return holder;
      }
    }

    return null;
  }
}
