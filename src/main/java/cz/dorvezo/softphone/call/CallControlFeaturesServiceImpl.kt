package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

class CallControlFeaturesServiceImpl : ApplicationServices.ServiceImpl(), CallControlFeaturesService
