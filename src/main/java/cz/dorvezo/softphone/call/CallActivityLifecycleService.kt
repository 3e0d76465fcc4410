package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

interface CallActivityLifecycleService : ApplicationServices.Service
