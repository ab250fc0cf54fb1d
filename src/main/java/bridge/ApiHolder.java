/*
 * Holds the instance-manager API object that callers reach through it.
 */
package bridge;

import webview.InstanceManagerApi;

public final class ApiHolder {
    public final InstanceManagerApi api;

    public ApiHolder(InstanceManagerApi api) {
        this.api = api;
    }
}
