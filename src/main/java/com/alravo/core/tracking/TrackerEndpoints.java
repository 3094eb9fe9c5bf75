package com.alravo.core.tracking;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.alravo.core.utils.ChannelUtils;

import java.util.ArrayList;
import java.util.Iterator;


/**
 * Four public endpoint lists, each built once at class load by base64-decoding its literals. The
 * lists are plain mutable ArrayLists shared by every caller.
 */
public abstract class TrackerEndpoints {
    public static final ArrayList primaryEndpoints;
    public static final ArrayList secondaryEndpoints;
    public static final ArrayList tertiaryEndpoints;
    public static final ArrayList extraEndpoints;

    static {
        // Decoded entries keep the order of the literals, so list position matches the order
        // written here.
        Iterable encoded = ArraysKt.asList(new String[]{"aHR0cHM6Ly9ldS5tZXNoaWZ5LmNsb3Vk", "aHR0cHM6Ly9ldS5zd2FybWNsb3VkLm9yZw==", "aHR0cHM6Ly9ldS53ZWIzLWxhYi5jb206ODQ0Mw==", "aHR0cHM6Ly9ldS5nb29vZ29sLmNvbQ==", "aHR0cHM6Ly9ldS5wMnBlbmdpbmUubmV0", "aHR0cDovL2V1LnBlZXJodWIubmV0"});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(encoded, 10));
        Iterator iterator = encoded.iterator();
        while (iterator.hasNext()) {
            arrayList.add(ChannelUtils.base64Decode((String) iterator.next()));
        }
        primaryEndpoints = arrayList;

        Iterable encoded2 = ArraysKt.asList(new String[]{"aHR0cHM6Ly9oay5tZXNoaWZ5LmNsb3Vk", "aHR0cHM6Ly9oay5zd2FybWNsb3VkLm9yZw==", "aHR0cHM6Ly9oay53ZWIzLWxhYi5jb206MjA5Ng==", "aHR0cHM6Ly9oay5nb29vZ29sLmNvbQ==", "aHR0cHM6Ly9oay5wMnBlbmdpbmUubmV0", "aHR0cDovL2hrLnBlZXJodWIubmV0"});
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(encoded2, 10));
        Iterator iterator2 = encoded2.iterator();
        while (iterator2.hasNext()) {
            arrayList2.add(ChannelUtils.base64Decode((String) iterator2.next()));
        }
        secondaryEndpoints = arrayList2;

        Iterable encoded3 = ArraysKt.asList(new String[]{"aHR0cHM6Ly91cy5tZXNoaWZ5LmNsb3Vk", "aHR0cHM6Ly91cy5zd2FybWNsb3VkLm9yZw==", "aHR0cHM6Ly91cy53ZWIzLWxhYi5jb206ODQ0Mw==", "aHR0cHM6Ly91cy5nb29vZ29sLmNvbQ==", "aHR0cHM6Ly91cy5wMnBlbmdpbmUubmV0", "aHR0cDovL3VzLnBlZXJodWIubmV0"});
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(encoded3, 10));
        Iterator iterator3 = encoded3.iterator();
        while (iterator3.hasNext()) {
            arrayList3.add(ChannelUtils.base64Decode((String) iterator3.next()));
        }
        tertiaryEndpoints = arrayList3;

        // The extra list always holds exactly one decoded entry.
        Iterable encoded4 = CollectionsKt.listOf("aHR0cHM6Ly9nei5jZG5ieWUuY29t");
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(encoded4, 10));
        Iterator iterator4 = encoded4.iterator();
        while (iterator4.hasNext()) {
            arrayList4.add(ChannelUtils.base64Decode((String) iterator4.next()));
        }
        extraEndpoints = arrayList4;
    }
}
