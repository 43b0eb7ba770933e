// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav 3.x, not served by any
// registry): the options type of FragNavSwitchController.switchTab; none are ever made here.
package com.ncapdevi.fragnav;

public final class FragNavTransactionOptions {
}
