package com.pellarix.gramsieve.internal;

// 空的标记接口
public interface Marker4 {}
