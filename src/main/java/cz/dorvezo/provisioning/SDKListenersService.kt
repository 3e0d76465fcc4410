package cz.dorvezo.provisioning

import cz.dorvezo.startup.ApplicationServices

interface SDKListenersService : ApplicationServices.Service
