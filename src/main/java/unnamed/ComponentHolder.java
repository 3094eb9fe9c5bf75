/*
 * Creates each of seven components lazily, on the first call to its getter, and returns the same
 * instance on later calls, so the getters never return null. The fields are public, so an instance
 * assigned directly is returned as is, and a getter creates one only while its field is null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ComponentHolder {
    public Recorder recorder;
    public Renderer renderer;
    public CircleItem decoder;
    public Insets encoder;
    public ScaleIndicatorItem sampler;
    public Cache cache;
    public ScaleState analyzer;

    @NonNull
    public Recorder getRecorder() {
        if (recorder == null) recorder = new Recorder();
        return recorder;
    }

    @NonNull
    public CircleItem getDecoder() {
        if (decoder == null) decoder = new CircleItem();
        return decoder;
    }

    @NonNull
    public Insets getEncoder() {
        if (encoder == null) encoder = new Insets();
        return encoder;
    }

    @NonNull
    public ScaleIndicatorItem getSampler() {
        if (sampler == null) sampler = new ScaleIndicatorItem();
        return sampler;
    }

    @NonNull
    public Cache getCache() {
        if (cache == null) cache = new Cache();
        return cache;
    }

    @NonNull
    public ScaleState getAnalyzer() {
        if (analyzer == null) analyzer = new ScaleState();
        return analyzer;
    }

    @NonNull
    public Renderer getRenderer() {
        if (renderer == null) renderer = new Renderer();
        return renderer;
    }
}
