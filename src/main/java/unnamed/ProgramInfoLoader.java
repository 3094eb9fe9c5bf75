package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

/**
 * The programme on air and the one after it, from today's stored guide of a channel: a Bundle
 * with the names under "dqjm" (current) and "xgjm" (next), or null when the guide has no
 * programme that started already.
 */
public class ProgramInfoLoader {

    public static Bundle loadCurrentAndNext(Context context, String channelId) {
        String today = MainApp.getInstance().getDateFormat().format(MainApp.getInstance().getCurrentDate());
        List<EpgItemInfo> programs = LiveDataHelper.getInstance(context).getEpgByChannelAndDate(channelId, today);
        if (programs == null || programs.isEmpty()) {
            return null;
        }
        Date now = MainApp.getInstance().getCurrentDate();
        int current = -1;
        for (int i = 0; i < programs.size(); i++) {
            EpgItemInfo item = programs.get(i);
            item.initPlayDateTime();
            if (item.getPlayDateTime() != null && !item.getPlayDateTime().after(now)) {
                current = i;
            }
        }
        if (current < 0) {
            return null;
        }
        int language = MainApp.getLanguageId();
        Bundle bundle = new Bundle();
        programs.get(current).parseNameMultipleLanguage();
        bundle.putString("dqjm", programs.get(current).getProgramNameForLang(language));
        if (current + 1 < programs.size()) {
            programs.get(current + 1).parseNameMultipleLanguage();
            bundle.putString("xgjm", programs.get(current + 1).getProgramNameForLang(language));
        } else {
            bundle.putString("xgjm", "");
        }
        return bundle;
    }
}
