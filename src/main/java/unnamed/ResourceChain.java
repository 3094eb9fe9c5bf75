package unnamed;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public interface ResourceChain<V> extends BaseChain<V>{
    @NotNull
    Builder<V> newBuilder();

    interface Builder<V> extends BaseChain.Builder<V>, PlaybackState<Unit> {
    }
}
