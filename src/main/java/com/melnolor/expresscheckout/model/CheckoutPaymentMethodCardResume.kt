package com.melnolor.expresscheckout.model
