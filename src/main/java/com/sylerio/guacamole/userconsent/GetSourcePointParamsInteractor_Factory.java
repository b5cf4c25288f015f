/*
 * Dagger factory for GetSourcePointParamsInteractor: create() returns one shared factory, and
 * get() builds a new interactor on every call through newInstance().
 */
package com.sylerio.guacamole.userconsent;

import dagger.internal.Factory;

public final class GetSourcePointParamsInteractor_Factory implements Factory<GetSourcePointParamsInteractor> {
  @Override
  public GetSourcePointParamsInteractor get() {
    return newInstance();
  }

  public static GetSourcePointParamsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSourcePointParamsInteractor newInstance() {
    return new GetSourcePointParamsInteractor();
  }

  /**
   * Holder idiom: the shared factory is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final GetSourcePointParamsInteractor_Factory INSTANCE = new GetSourcePointParamsInteractor_Factory();
  }
}
