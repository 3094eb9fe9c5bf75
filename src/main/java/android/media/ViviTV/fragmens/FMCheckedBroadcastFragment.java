/*
 * Lists two fixed radio channels in a focusable list and plays the selected channel through one
 * MediaPlayer. createContentView builds the list, and the adapter reports each switch change to
 * onChannelSelected. playChannel then either resets and reuses the player for the new stream, or
 * stops it when the playing channel is switched off. Playback starts when async preparation
 * finishes; it stops when the fragment pauses, and the player is released in onDestroy.
 * Pull-to-refresh only ends the spinner after two seconds and bumps page and refreshed, reloading
 * nothing.
 */
package android.media.ViviTV.fragmens;

import android.media.MediaPlayer;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsStore2;
import unnamed.RadioChannelListAdapter;
import unnamed.RadioChannel;
import unnamed.RefreshDirection;

/**
 * 精选电台列表
 */

public class FMCheckedBroadcastFragment extends BaseHomeItemFragment implements SwipyRefreshLayout.OnRefreshListener, RadioChannelListAdapter.OnChannelSelectedListener {

  public View rootView;
  public SwipyRefreshLayout refreshLayout;
  public ListView listView;
  public RadioChannelListAdapter adapter;
  /**
   * Id of the channel started last, compared when a channel is switched off.
   */
  public String playingId;
  /**
   * Created on the first play, reused after each reset, released and nulled in onDestroy.
   */
  public MediaPlayer mediaPlayer;
  public List<RadioChannel> channels;
  public int page;
  public boolean refreshed;
  public RadioChannel selectedChannel;

  public FMCheckedBroadcastFragment() {
    super();
    refreshed = false;
    page = 1;
    channels = new ArrayList<>();
  }

  @Override
  public void onAdapterAttached(BaseSpannableRecyclerViewAdapter adapter) {

  }

  @Override
  public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    // Inflated with a null parent, so layout params from the root tag are not applied against a
    // container.
    rootView = layoutInflater.inflate(R.layout.fragment_fm_broadcast, null);
    initChannelList();
    return rootView;
  }

  private void initChannelList() {
    listView = rootView.findViewById(R.id.lv_list);
    // The rows' play switches take the focus, so the remote's arrows move between them.
    listView.setItemsCanFocus(true);
    refreshLayout = rootView.findViewById(R.id.swipy_refresh_layout);

    // channels is refilled with two fixed channels every time the content view is built. Their
    // stream host is a setting (FM_URL), the list's own host by default.
    String streamHost = PrefsStore2.getString("FM_URL", "http://203.0.113.10:8080/");
    // The first channel starts unchecked and the second starts checked.
    RadioChannel test1 = new RadioChannel();
    test1.playUrl = streamHost + "tanxiaoyao.mp3";
    test1.imageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552299509949&di=956d14da1a3893743fd2b036531ebb1b&imgtype=0&src=http%3A%2F%2Fimg.25pp.com%2Fuploadfile%2Fsoft%2Fimages%2F2015%2F0525%2F20150525054640525.jpg";
    test1.name = "暖阳FM1";
    test1.checked = false;
    test1.type = "TV";
    test1.id = "101";

    RadioChannel test2 = new RadioChannel();
    test2.playUrl = streamHost + "shuiguoyinfu.mp3";
    test2.imageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552299509949&di=956d14da1a3893743fd2b036531ebb1b&imgtype=0&src=http%3A%2F%2Fimg.25pp.com%2Fuploadfile%2Fsoft%2Fimages%2F2015%2F0525%2F20150525054640525.jpg";
    test2.name = "暖阳FM2";
    test2.checked = true;
    test2.type = "TV";
    test2.id = "102";

    channels.clear();
    channels.add(test1);
    channels.add(test2);

    // The adapter survives rebuilds of the content view and is handed the refilled list.
    if(adapter != null) {
      adapter.setChannels(channels);
      listView.setAdapter(adapter);
    } else {
      adapter = new RadioChannelListAdapter(getActivity(), channels, this);
      listView.setAdapter(adapter);
    }
  }

  @Override
  public void onChannelSelected(RadioChannel channel) {
    selectedChannel = channel;
    playChannel(channel);
  }

  @Override
  public void onRefresh(RefreshDirection direction) {
    rootView.postDelayed(new Runnable() {
      @Override
      public void run() {
        page++;
        refreshed = true;
        refreshLayout.setRefreshing(false);
      }
    }, 2000); // 2s
  }

  public final void playChannel(RadioChannel channel) {
    try {
      // True means the row's switch is on and this channel's stream should start.
      if (channel.isPlaying()) {
        String path = channel.getPlayUrl();

        playingId = channel.getId();
        if (mediaPlayer != null) {
          // stop and reset return the player to the idle state, which MediaPlayer requires before
          // setDataSource can be called again.
          stopPlayer();
        }

        if (mediaPlayer == null) {
          mediaPlayer = new MediaPlayer();
          setupPlayerListener();
        }

        mediaPlayer.setDataSource(path);
        // Returns at once; playback begins in the prepared listener set by setupPlayerListener.
        mediaPlayer.prepareAsync();
      } else { // stop player
        // Only switching off the channel that is playing stops the stream; turning off any other
        // row leaves it running.
        if (playingId.equals(channel.getId())) {
          stopPlayer();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void setupPlayerListener() {
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mp.start();
      }
    });
  }

  public final void stopPlayer() {
    if (mediaPlayer == null) return;
    try {
      try {
        // stop throws IllegalStateException when the player was never started, for example while
        // still preparing; catching it lets reset still run.
        mediaPlayer.stop();
      } catch(IllegalStateException e) {
        e.printStackTrace();
      }
      mediaPlayer.reset();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPause() {
    // Stops only after a channel has been selected, and clears the adapter's playing marks so the
    // rows match the silent player.
    if (mediaPlayer != null && selectedChannel != null) {
      stopPlayer();
      adapter.clearPlayingState();
    }
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (mediaPlayer != null) {
      // Release frees the player's native resources, and nulling it makes the next play build a
      // fresh player.
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }
}
