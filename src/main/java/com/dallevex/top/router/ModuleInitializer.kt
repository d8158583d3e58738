/*
 * Contract that lets a module run app-wide setup and data setup.
 */
package com.dallevex.top.router

import android.app.Application

interface ModuleInitializer {

    fun initModuleApp(application: Application)

    fun initModuleData(application: Application)
}
