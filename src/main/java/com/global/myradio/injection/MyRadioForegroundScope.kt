package com.global.myradio.injection

import javax.inject.Scope

/** The lifetime of the My Radio screen's objects. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MyRadioForegroundScope
