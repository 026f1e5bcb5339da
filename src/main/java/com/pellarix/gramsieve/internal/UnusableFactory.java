/*
 * TypeAdapterFactory that can be built but not used: create always throws AssertionError, and the
 * public constructor ignores its int argument.
 */
package com.pellarix.gramsieve.internal;

public class UnusableFactory implements TypeAdapterFactory {
		public UnusableFactory(int i) {
			this();
		}

		private UnusableFactory() {
		}

		@Override
		public final TypeAdapter create(JsonCodec gson, TypeToken typeToken) {
			throw new AssertionError("Factory should not be used");
		}
}
