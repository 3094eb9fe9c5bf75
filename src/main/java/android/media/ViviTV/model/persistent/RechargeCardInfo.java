package android.media.ViviTV.model.persistent;

import java.io.Serializable;

/**
 * A recharge card held by the logged-in account, as the login reply lists it.
 */
public class RechargeCardInfo implements Serializable {

    public Long id;
}
