// Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav 3.x, not served by any
// registry): what a tab-history strategy calls to go back to an earlier tab.
package com.ncapdevi.fragnav;

import androidx.annotation.Nullable;

public interface FragNavSwitchController {

  void switchTab(int index, @Nullable FragNavTransactionOptions transactionOptions);
}
