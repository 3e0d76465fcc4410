package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

class CallFunctionsFactoryImpl : ApplicationServices.ServiceImpl(), CallFunctionsFactory
