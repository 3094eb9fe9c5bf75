/*
 * Checks OrmHelper and the Sugar ORM tables on the app's database. The first test saves three
 * VodRecode rows and runs the find, update, count and delete calls with parameterised where
 * clauses. The second saves live channels with a translated name and runs the raw left join that
 * LiveDataHelper uses, then LIKE queries on the item id text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveChannelMultiLang;
import android.media.ViviTV.model.persistent.VodRecode;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ORM on the database that MainApp.onCreate opens through SugarContext.init. */
@RunWith(RobolectricTestRunner.class)
public class OrmHelperTest {

    /**
     * The update time is 1000 plus the vod id, so vod 8 (1008) sorts before both vod 7 rows (1007)
     * in the newest-first query.
     */
    private static VodRecode record(int vodId, int type, int position) {
        VodRecode r = new VodRecode(vodId, "title" + vodId, "v1", "img", type, 0, 2, position, "S1");
        r.setUpdateTime(1000L + vodId);
        return r;
    }

    @Test
    public void savedRecordsAreFoundByTheWhereClauseAndDeleted() {
        // save returns the new row id.
        long id = record(7, 4, 1234).save();
        record(7, 5, 0).save();
        record(8, 4, 0).save();
        assertTrue(id > 0);

        // the clause VodRecodeManager.findRecord passes, values as parameters
        List<VodRecode> found = OrmHelper.find(VodRecode.class, "vod_Id = ? and type = ?", "7", "4");
        assertEquals(1, found.size());
        VodRecode r = found.get(0);
        assertEquals(Long.valueOf(id), r.getId());
        assertEquals("title7", r.getTitle());
        assertEquals(1234, r.getPositon());
        assertEquals(2, r.getEpisodeIndex());
        assertEquals("S1", r.getQuarterlyName());

        // saving a found record replaces its row instead of adding one
        r.setPositon(99);
        assertEquals(id, r.save());
        assertEquals(3, OrmHelper.count(VodRecode.class));
        assertEquals(99, OrmHelper.find(VodRecode.class, "id = ?", String.valueOf(id)).get(0).getPositon());

        // the grouped query of findRecordsByGroup: order by the update time, newest first
        List<VodRecode> group = OrmHelper.find(VodRecode.class, " type = ? or type = ? ",
                new String[]{"4", "5"}, null, "update_Time desc", null);
        assertEquals(Arrays.asList(8, 7, 7), Arrays.asList(group.get(0).getVodId(), group.get(1).getVodId(), group.get(2).getVodId()));

        // Two rows have type 4: vod 7 and vod 8.
        assertEquals(2, OrmHelper.count(VodRecode.class, " type = ? ", new String[]{"4"}));
        // The first delete removes the row and returns true, and the second finds nothing and
        // returns false.
        assertTrue(r.delete());
        assertFalse(r.delete());
        // Of the two rows left, (vod 7, type 5) and (vod 8, type 4), only the vod 8 row matches.
        // The unfiltered deleteAll then removes the last one.
        assertEquals(1, OrmHelper.deleteAll(VodRecode.class, "type in (4,5) and vod_Id = ?", "8"));
        assertEquals(1, OrmHelper.deleteAll(VodRecode.class));
        assertEquals(0, OrmHelper.count(VodRecode.class));
    }

    @Test
    public void channelTablesAnswerTheRawJoinOfLiveDataHelper() {
        LiveChannelInfo a = new LiveChannelInfo();
        a.setvId(101);
        a.setName("Plain");
        // The type ids are wrapped in parentheses so that a LIKE on "(15)" or "(5)" cannot match
        // inside another number: "(3),(15)" contains "5)" but not "(5)".
        a.setItemId("(3),(15)");
        a.setSortNum(2);
        LiveChannelInfo b = new LiveChannelInfo();
        b.setvId(102);
        b.setName("Other");
        b.setItemId("(5)");
        b.setSortNum(1);
        b.setFavorite(true);
        LiveChannelMultiLang name = new LiveChannelMultiLang();
        name.langId = 2;
        name.name = "Translated";
        name.setLiveChannelId(101);
        OrmHelper.saveInTx(Arrays.asList(a, b));
        OrmHelper.saveInTx(Arrays.asList(name));

        // the query LiveDataHelper.getAllChannels runs on the same database
        String sql = "select a.*, b.name as LangName from "
                + " live_channel_info as a left join (select * from live_channel_multi_lang where lang_id = ?) as b on a.v_id = b.live_channel_id "
                + " order by sort_Num ASC";
        // The left join keeps channels that have no name in lang_id 2 and gives them a null
        // LangName. Ordering by sort_Num ascending puts b (1) before a (2).
        Cursor c = SugarContext.getInstance().getDatabase().getReadableDatabase().rawQuery(sql, new String[]{"2"});
        try {
            assertEquals(2, c.getCount());
            c.moveToNext();
            assertEquals(102, c.getInt(c.getColumnIndex("V_ID")));
            // The boolean favorite flag is stored as 1.
            assertEquals(1, c.getInt(c.getColumnIndex("FAVORITE")));
            assertEquals(null, c.getString(c.getColumnIndex("LangName")));
            c.moveToNext();
            assertEquals("Translated", c.getString(c.getColumnIndex("LangName")));
            assertEquals("(3),(15)", c.getString(c.getColumnIndex("ITEM_ID")));
        } finally {
            c.close();
        }

        assertEquals(1, OrmHelper.find(LiveChannelInfo.class, "item_Id LIKE ?", "%(15)%").size());
        // Only a lacks "(5)", so exactly one row is deleted.
        assertEquals(1, OrmHelper.deleteAll(LiveChannelInfo.class, "item_Id not like ?", "%(5)%"));
    }
}
