package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

class CallUIServiceImpl : ApplicationServices.ServiceImpl(), CallUIService
