package unnamed;

import java.util.Enumeration;

public class EnumerationSequences extends SequenceBase {
    @InlineOnly
    public static final <T> Sequence<T> asSequence(Enumeration<T> enumeration) {
        Intrinsics.p(enumeration, "<this>");
        return SequenceUtils.toSequence(EnumerationUtils.asIterator(enumeration));
    }
}
