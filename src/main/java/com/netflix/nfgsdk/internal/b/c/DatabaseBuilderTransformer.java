package com.netflix.nfgsdk.internal.b.c;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * Applies a transformation to a Room database builder.
 */
public interface DatabaseBuilderTransformer {
  /**
   * Callers continue with the returned builder for any further configuration.
   */
  @NotNull
  <T extends RoomDatabase> RoomDatabase.Builder<T> transform(@NotNull RoomDatabase.Builder<T> builder);
}
