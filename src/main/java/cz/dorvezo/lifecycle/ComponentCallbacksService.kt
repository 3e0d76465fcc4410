package cz.dorvezo.lifecycle

import cz.dorvezo.startup.ApplicationServices

interface ComponentCallbacksService : ApplicationServices.Service
