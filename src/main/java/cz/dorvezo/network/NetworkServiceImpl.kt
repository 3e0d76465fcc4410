package cz.dorvezo.network

import cz.dorvezo.startup.ApplicationServices

class NetworkServiceImpl : ApplicationServices.ServiceImpl(), NetworkService
