package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

interface CallActivityLifecycleServiceNotifier : ApplicationServices.Service
