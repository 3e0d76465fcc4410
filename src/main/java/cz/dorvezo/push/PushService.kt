package cz.dorvezo.push

import cz.dorvezo.startup.ApplicationServices

interface PushService : ApplicationServices.Service
