package cz.dorvezo.network

import cz.dorvezo.startup.ApplicationServices

interface NetworkService : ApplicationServices.Service
