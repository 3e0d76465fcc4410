package cz.dorvezo.providers

import cz.dorvezo.startup.ApplicationServices

class ProvidersInfoServiceGuiImpl : ApplicationServices.ServiceImpl(), ProvidersInfoService
