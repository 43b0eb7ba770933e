// Stand-in for FragNav's NavigationStrategy (com.ncapdevi:frag-nav 3.x, not served by any
// registry): what a FragNavController does when a tab's root is popped.
package com.ncapdevi.fragnav.tabhistory;

public interface NavigationStrategy {
}
