// Stand-in for AgentWeb's WebLifeCycle.
package com.just.agentweb;

/**
 * Has no onPause or onResume, unlike AgentWeb's.
 */
public interface WebLifeCycle {
    void onDestroy();
}
