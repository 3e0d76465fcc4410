package cz.dorvezo.providers

import cz.dorvezo.startup.ApplicationServices

interface ProvidersInfoService : ApplicationServices.Service
