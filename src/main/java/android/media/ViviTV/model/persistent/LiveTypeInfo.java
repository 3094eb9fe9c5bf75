/*
 * Holds one live channel category as a stored row: its id, display name, optional password, sort
 * order, VIP level and per-language names, saved through OrmHelper. Lookups by category id go
 * through isTidEqualsWith, so callers may pass the id bare or in its stored parenthesised form.
 */
package android.media.ViviTV.model.persistent;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.OrmHelper;

/**
 * A live channel category. Stored ids carry parentheses, "(5)", as LiveDataHelper writes them;
 * "favorite_tid" and "all_channel_tid" are virtual categories.
 */
public class LiveTypeInfo implements Serializable {

    public Long id;
    public String tId;
    public String tname;
    public String password;
    public int sortNum;
    public int vipType;
    public List<LiveTypeMultiLang> langItems;

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public List<LiveTypeMultiLang> getLangItems() {
        return langItems;
    }

    /**
     * True when tid names this category, with or without the stored parentheses.
     */
    public boolean isTidEqualsWith(String tid) {
        // An empty or null id on either side never matches, so a category without an id is never
        // found this way.
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(tId)) {
            return false;
        }
        // Example: with tId "(5)", both "5" and "(5)" match; with tId "5" only "5" matches,
        // because only the argument is wrapped in parentheses.
        return tId.equals(tid) || tId.equals("(" + tid + ")");
    }

    public long save() {
        return OrmHelper.save(this);
    }
}
