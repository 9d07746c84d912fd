// Stand-in for JPush's alias callback (the library is not served by any registry).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /**
     * code 0 is success.
     */
    void gotResult(int code, String alias, Set<String> tags);
}
