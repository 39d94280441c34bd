/*
 * Converts an engine outcome into an ImageResult by matching its three known subtypes. A success
 * becomes an Engine result tagged with DataSource.Engine, while Empty and Error pass their value
 * across unchanged.
 */
package app.imageloader.interceptor;

import request.DataSource;

import request.ImageResult;

import kotlin.NoWhenBranchMatchedException;

import net.garrobex.PreferencesStore;

public abstract class EngineResultMapperKt {
  public static final ImageResult toResult(PreferencesStore engineResult) {
    return mapResult(engineResult);
  }

  private static final ImageResult mapResult(PreferencesStore engineResult) {
    if (engineResult instanceof PreferencesStore.Success) {
      PreferencesStore.Success success = (PreferencesStore.Success) engineResult;
      return new ImageResult.Engine(success.data(), DataSource.Engine, success.extra());
    }

    if (engineResult instanceof PreferencesStore.Empty) {
      return new ImageResult.Empty(((PreferencesStore.Empty) engineResult).value());
    }

    if (engineResult instanceof PreferencesStore.Error) {
      return new ImageResult.Error(((PreferencesStore.Error) engineResult).value());
    }

    // A null argument fails every instanceof test and lands here, as does any other subtype.
    throw new NoWhenBranchMatchedException();
  }
}
