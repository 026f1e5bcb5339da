/*
 * Defers loading one rule into the settings screen's state. The constructor captures a step
 * number, four value states, three int states and three lists. Each run() passes these same
 * references to FilterSettingsContent.loadRuleIntoState and returns Unit. Because the lists are
 * stored, not copied, a run sees their contents as they are when it is invoked.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

public final class DeferredAction implements ActionProvider {
  public final int step;
  public final MutableValue firstState;
  public final MutableValue secondState;
  public final MutableValue thirdState;
  public final MutableValue lastState;
  public final MutableIntState firstFlag;
  public final MutableIntState secondFlag;
  public final MutableIntState thirdFlag;
  public final List labels;
  public final List values;
  public final List extras;

  public DeferredAction(
      int step,
      MutableValue firstState,
      MutableValue secondState,
      MutableValue thirdState,
      MutableValue lastState,
      MutableIntState firstFlag,
      MutableIntState secondFlag,
      MutableIntState thirdFlag,
      List labels,
      List values,
      List extras) {
    this.step = step;
    this.labels = labels;
    this.values = values;
    this.extras = extras;
    this.firstState = firstState;
    this.firstFlag = firstFlag;
    this.secondState = secondState;
    this.thirdState = thirdState;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.lastState = lastState;
  }

  @Override
  public final Object run() {
    MutableValue mutableValue;
    // The same field order as the constructor parameters must be kept in the call below, because
    // all the state arguments share two types and a swap would still compile.
    mutableValue = this.lastState;
    FilterSettingsContent.loadRuleIntoState(
        this.step,
        this.firstState,
        this.secondState,
        this.thirdState,
        mutableValue,
        this.firstFlag,
        this.secondFlag,
        this.thirdFlag,
        this.labels,
        this.values,
        this.extras);

    return Unit.INSTANCE;
  }
}
