package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

class CallActivityLifecycleServiceImpl :
    ApplicationServices.ServiceImpl(),
    CallActivityLifecycleService,
    CallActivityLifecycleServiceNotifier
