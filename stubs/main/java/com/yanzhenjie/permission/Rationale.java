// Stand-in for com.yanzhenjie.permission.Rationale (AndPermission 1.x, served only against the old support library): go on with or drop a request after its explanation.
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}
