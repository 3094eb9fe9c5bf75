/*
 * Holds one session's collaborators and state, with the config, tracker and strategy created on
 * first use. The strategy depends on the config, so the value of useModernStrategy at the first
 * getStrategy call decides which strategy is built. release() tears down the player, tracker,
 * items, pending queue, task runner and state. It leaves the context, callback, loader, config,
 * strategy and enabled flag as they are.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class PlaybackSession {

    public PlaybackState state;
    public List<Item> items;
    public Context context;
    public Callback2 callback;
    /**
     * Boxed and starts false; setEnabled accepts null, so callers unboxing the getter must allow
     * for it.
     */
    public Boolean enabled = false;
    public Renderer strategy;
    public ScrollParams loader;
    public PaintContainer tracker;
    public ValueSource player;
    public RenderOptions config;
    /**
     * These are final, so release() empties this queue and resets the runner instead of replacing
     * them.
     */
    public final TaskQueue pending = new TaskQueue();
    public final TaskRunner taskRunner = new TaskRunner();

    public PlaybackSession(Context context) {
        this.context = context;
    }

    public void release() {
        if (this.player != null) {
             this.player.clearAll();
             this.player = null;
        }
        if (this.tracker != null) {
             this.tracker.release();
             this.tracker = null;
        }
        // The list is cleared in place before the field is dropped, so any other holder of the
        // same list also sees it empty.
        List<Item> list = this.items;
        if (list != null) {
             list.clear();
             this.items = null;
        }

        this.pending.clear();

        this.taskRunner.reset();

        this.state = null;
    }

     public Boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(Boolean enabled) {
         this.enabled = enabled;
    }

     public TaskQueue getPending() {
        return this.pending;
    }

     public PlaybackState getState() {
        return this.state;
    }

    public void setState(PlaybackState paramPlaybackState) {
         this.state = paramPlaybackState;
    }

     public List<Item> getItems() {
        return this.items;
    }

     public void setItems(List<Item> items) {
        this.items = items;
    }

     public Context getContext() {
        return this.context;
    }

     public void setContext(Context context) {
        this.context = context;
    }

     public Callback2 getCallback() {
        return this.callback;
    }

     public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

     public TaskRunner getTaskRunner() {
        return this.taskRunner;
    }

     public Renderer getStrategy() {
        // Built once and then cached; a later change to useModernStrategy has no effect unless
        // setStrategy(null) is called first. A null useModernStrategy throws NullPointerException
        // when unboxed.
        if (this.strategy == null) this.strategy = getConfig().useModernStrategy.booleanValue() ? new ModernStrategy(this) : new LegacyStrategy(this);
        return this.strategy;
    }

     public void setStrategy(Renderer paramScalingStrategy) {
        this.strategy = paramScalingStrategy;
    }

     public ScrollParams getLoader() {
        return this.loader;
    }

    public void setLoader(ScrollParams paramItemLoader) {
        this.loader = paramItemLoader;
    }

     public PaintContainer getTracker() {
        // After release() nulls the tracker, the next call creates a fresh one.
        if (this.tracker == null) this.tracker = new PaintContainer();
        return this.tracker;
    }

     public void setTracker(PaintContainer paramLodTracker) {
         this.tracker = paramLodTracker;
    }

     public ValueSource getPlayer() {
        return this.player;
    }

     public void setPlayer(ValueSource paramPlayerRef) {
         this.player = paramPlayerRef;
    }

     public RenderOptions getConfig() {
        // Created with defaults on first access, so getStrategy never sees a null config.
        if (this.config == null) this.config = new RenderOptions();
        return this.config;
    }

     public void setConfig(RenderOptions paramScalingConfig) {
         this.config = paramScalingConfig;
    }
}
