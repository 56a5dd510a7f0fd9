// Stands in for GMS base's connection callbacks of GoogleApiManager (zabu).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zabu {
  public boolean connected;
  public Object client;
  public Object apiKey;
  public Object accountAccessor;
  public Object scopes;
  public Object manager;

  public zabu(Object client, Object apiKey, Object manager) {
    this.client = client;
    this.apiKey = apiKey;
    this.manager = manager;
  }

  /** Sign-in failed: the API's connection hears of it. */
  public void onSignInFailed(ConnectionResult result) {
    ApiConnection connection = ((GoogleApiManager) this.manager).connections.get(this.apiKey);
    if (connection != null) {
      connection.onConnectionFailed(result, null);
    }
  }
}
