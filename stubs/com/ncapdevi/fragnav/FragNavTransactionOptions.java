// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav 3.x, not served by any
// registry): animations and transition applied to one FragNavController transaction.
package com.ncapdevi.fragnav;

import androidx.annotation.AnimRes;

public final class FragNavTransactionOptions {

  final int transition;
  @AnimRes final int enterAnimation;
  @AnimRes final int exitAnimation;
  @AnimRes final int popEnterAnimation;
  @AnimRes final int popExitAnimation;

  private FragNavTransactionOptions(Builder builder) {
    transition = builder.transition;
    enterAnimation = builder.enterAnimation;
    exitAnimation = builder.exitAnimation;
    popEnterAnimation = builder.popEnterAnimation;
    popExitAnimation = builder.popExitAnimation;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {

    private int transition;
    private int enterAnimation;
    private int exitAnimation;
    private int popEnterAnimation;
    private int popExitAnimation;

    private Builder() {
    }

    public Builder transition(int transition) {
      this.transition = transition;
      return this;
    }

    public Builder customAnimations(@AnimRes int enter, @AnimRes int exit) {
      return customAnimations(enter, exit, 0, 0);
    }

    public Builder customAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter,
        @AnimRes int popExit) {
      enterAnimation = enter;
      exitAnimation = exit;
      popEnterAnimation = popEnter;
      popExitAnimation = popExit;
      return this;
    }

    public FragNavTransactionOptions build() {
      return new FragNavTransactionOptions(this);
    }
  }
}
