/*
 * Flow collector that tracks open interactions in a shared list. Each emitted ChannelEvent either
 * adds a start event or removes the start that an end or cancel event refers to. After every
 * event, the MutableValue is set to whether any starts remain. mode picks the tracked event
 * family: 0, 1 and 2 each handle one family, and any other value handles ItemStart, ItemEnd and
 * ItemCancel.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

public final class StateReducer implements FlowCollector {
    public final int mode;
    public final ArrayList items;
    public final MutableValue state;

    /**
     * The list and state are held by reference, so the caller sees every change. mode is fixed for
     * the collector's life.
     */
    public StateReducer(ArrayList arrayList, MutableValue mutableState, int i) {
        this.mode = i;
        this.items = arrayList;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ArrayList arrayList = this.items;
        MutableValue mutableState = this.state;
        Unit returnValue;
        switch (this.mode) {
            case 0:
                ChannelEvent event = (ChannelEvent) obj;
                if (event instanceof NoOpListener) {
                    arrayList.add(event);
                } else if (event instanceof ProviderHolder) {
                    ProviderHolder providerHolder = (ProviderHolder) event;
                    // ArrayList.remove(Object) matches by equals and drops only the first match. A
                    // duplicated start therefore needs one end per copy, and an end whose start is
                    // absent leaves the list unchanged.
                    arrayList.remove(providerHolder.provider);
                } else if (event instanceof StartCancel) {
                    arrayList.remove(((StartCancel) event).start);
                }
                // Other event types change nothing but still republish the flag. For example,
                // start A gives true and then end A gives false.
                mutableState.setValue(Boolean.valueOf(!arrayList.isEmpty()));
                returnValue = Unit.INSTANCE;
                break;

            case 1:
                ChannelEvent markerEvent = (ChannelEvent) obj;
                if (markerEvent instanceof NullMarker) {
                    arrayList.add(markerEvent);
                } else if (markerEvent instanceof NullMarkerRelease) {
                    NullMarkerRelease release = (NullMarkerRelease) markerEvent;
                    arrayList.remove(release.start);
                }
                mutableState.setValue(Boolean.valueOf(!arrayList.isEmpty()));
                returnValue = Unit.INSTANCE;
                break;

            case 2:
                ChannelEvent holderEvent = (ChannelEvent) obj;
                if (holderEvent instanceof gh0) {
                    arrayList.add(holderEvent);
                } else if (holderEvent instanceof Holder) {
                    Holder holder = (Holder) holderEvent;
                    arrayList.remove(holder.start);
                }
                mutableState.setValue(Boolean.valueOf(!arrayList.isEmpty()));
                returnValue = Unit.INSTANCE;
                break;

            // Any mode outside 0 to 2 lands here, and both end and cancel remove their start.
            default:
                ChannelEvent itemEvent = (ChannelEvent) obj;
                if (itemEvent instanceof ItemStart) {
                    arrayList.add(itemEvent);
                } else if (itemEvent instanceof ItemEnd) {
                    ItemEnd itemEnd = (ItemEnd) itemEvent;
                    arrayList.remove(itemEnd.start);
                } else if (itemEvent instanceof ItemCancel) {
                    ItemCancel itemCancel = (ItemCancel) itemEvent;
                    arrayList.remove(itemCancel.start);
                }
                mutableState.setValue(Boolean.valueOf(!arrayList.isEmpty()));
                returnValue = Unit.INSTANCE;
                break;
        }
        // emit never suspends and always returns Unit.
        return returnValue;
    }
}
