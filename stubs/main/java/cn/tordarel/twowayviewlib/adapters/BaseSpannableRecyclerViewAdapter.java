package cn.tordarel.twowayviewlib.adapters;

public class BaseSpannableRecyclerViewAdapter {
}
