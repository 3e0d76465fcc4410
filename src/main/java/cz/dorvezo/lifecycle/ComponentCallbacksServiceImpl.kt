package cz.dorvezo.lifecycle

import cz.dorvezo.startup.ApplicationServices

class ComponentCallbacksServiceImpl : ApplicationServices.ServiceImpl(), ComponentCallbacksService
