/*
 * Holds three fixed action strings: one for a received message, one for a duplicate received
 * message and one for a refreshed message count.
 */
package unnamed;

public class MessageActions {

    public static final String ACTION_MSG_RECEIVED = "cn.tordarel.ottclient.action.ACTION_MSG_RECEIVED";
    public static final String ACTION_MSG_RECEIVED_DUPLICATE = "cn.tordarel.ottclient.action.ACTION_MSG_RECEIVED_DUPLICATE";
    public static final String ACTION_MSG_COUNT_REFRESHED = "cn.tordarel.ottclient.action.ACTION_MSG_COUNT_REFRESHED";
}
