package os.basic.tools.thread
